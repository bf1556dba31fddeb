/*
 * Gives the topic and comment row classes second names; both names mean one class.
 */
package com.zoho.desk.asap.asap_community.entities

// The topic and comment binders name the community's Room rows by these names.
typealias CommunityTopicEntity = TopicEntity

typealias CommunityTopicCommentEntity = TopicCommentEntity
