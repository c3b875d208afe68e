package com.syrino.android.features.live.views.fragments

import com.syrino.android.R

/** Picks members of a live room to invite on stage. */
class InviteSpeakerFragment : LiveSpaceParticipantsFragment(R.string.live_invite_speaker_title)
