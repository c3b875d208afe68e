/*
 * Renders a file attachment's model through AttachmentComponent, handing the base the fixed value
 * 18.
 */
package com.syrino.android.features.media.attachments.file

import com.syrino.android.features.media.attachments.AttachmentComponent

class FileAttachmentComponent(model: FileAttachmentModel) : AttachmentComponent<FileAttachmentComponent, FileAttachmentModel>(model, 18)
