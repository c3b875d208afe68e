/*
 * Small poll link attachment view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.media.attachments.link.poll

import com.syrino.android.ui.components.todo.base.PlainComponent

class PollLinkAttachmentSmallComponent : PlainComponent()
