/*
 * Default space link attachment view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.media.attachments.link.space

import com.syrino.android.ui.components.todo.base.PlainComponent

class SpaceLinkAttachmentDefaultComponent : PlainComponent()
