package com.syrino.android.features.media.attachments

/** A photo or video attached to a post. */
class MediaAttachmentModel(title: String) : AttachmentModel(title)
