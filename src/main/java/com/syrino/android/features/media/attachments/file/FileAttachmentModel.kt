/*
 * Wraps a FileAttachment as an attachment model titled with the file's name.
 */
package com.syrino.android.features.media.attachments.file

import com.syrino.android.features.media.attachments.AttachmentModel

class FileAttachmentModel(val fileAttachment: FileAttachment) : AttachmentModel(fileAttachment.name)
