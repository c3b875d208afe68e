/*
 * A post service class declared with no members.
 */
package com.syrino.android.features.content.posts.services

class PostServiceImpl
