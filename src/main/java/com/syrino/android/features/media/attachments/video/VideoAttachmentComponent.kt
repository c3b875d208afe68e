/*
 * Video attachment view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.media.attachments.video

import com.syrino.android.ui.components.todo.base.PlainComponent

class VideoAttachmentComponent : PlainComponent()
