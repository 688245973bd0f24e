/*
 * Holds one internal message as Gson builds it from JSON keys such as MessageId and MessageText,
 * with plain getters and setters and no logic of its own; the keys in the SerializedName
 * annotations, not the field names, must match the server payload.
 */
package com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse;

import com.google.gson.annotations.SerializedName;

public class InternalMessagesDataItem {

	@SerializedName("DisplayOrder")
	private int displayOrder;

	@SerializedName("MessageText")
	private String messageText;

	@SerializedName("MessageId")
	private int messageId;

	@SerializedName("PublishedDate")
	private String publishedDate;

	@SerializedName("PublishedDateNep")
	private String publishedDateNep;

	public String getPublishedDateNep() {
		return publishedDateNep;
	}

	public void setPublishedDateNep(String publishedDateNep) {
		this.publishedDateNep = publishedDateNep;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public void setDisplayOrder(int displayOrder){
		this.displayOrder = displayOrder;
	}

	public int getDisplayOrder(){
		return displayOrder;
	}

	public void setMessageText(String messageText){
		this.messageText = messageText;
	}

	public String getMessageText(){
		return messageText;
	}

	public void setMessageId(int messageId){
		this.messageId = messageId;
	}

	public int getMessageId(){
		return messageId;
	}

	/**
	 * Only display order, message text and message id go into this string; the two published-date
	 * fields are not included.
	 */
	@Override
 	public String toString(){
		return 
			"InternalMessagesDataItem{" + 
			"displayOrder = '" + displayOrder + '\'' + 
			",messageText = '" + messageText + '\'' + 
			",messageId = '" + messageId + '\'' + 
			"}";
		}
}
