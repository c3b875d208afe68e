package com.syrino.android.features.live.views.fragments

import com.syrino.android.R

class InviteSpeakerFragment : LiveSpaceParticipantsFragment(R.string.live_invite_speaker_title)
