/*
 * Small plan link attachment view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.media.attachments.link.plan

import com.syrino.android.ui.components.todo.base.PlainComponent

class PlanLinkAttachmentSmallComponent : PlainComponent()
