/*
 * Small internal link attachment view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.media.attachments.link.internal

import com.syrino.android.ui.components.todo.base.PlainComponent

class InternalLinkAttachmentSmallComponent : PlainComponent()
