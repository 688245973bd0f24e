/*
 * Carries one document entry of the list response, filled by Gson, which matches each JSON key to
 * its SerializedName field. DocumentAdapter sorts and groups these items by publishedDate, shows
 * publishedDateBS or publishedDate depending on the language, and passes documentId on when a row
 * is opened. Implementing Serializable works because every field is a String, int or boolean.
 */
package com.mitavel.mdabali.Activities.documents.DocumentListResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentListDataItem implements Serializable {

    /**
     * DocumentAdapter shows this instead of publishedDate whenever the selected language is not
     * EN.
     */
    @SerializedName("PublishedDateBS")
    private String publishedDateBS;

    @SerializedName("DocumentMimeType")
    private String documentMimeType;

    @SerializedName("FileUrl")
    private String fileUrl;

    @SerializedName("FileBase")
    private String fileBase;

    /**
     * Becomes 0 when absent; the adapter sends it to ViewDocumentActivity as a String extra.
     */
    @SerializedName("DocumentId")
    private int documentId;

    /**
     * Used as the sort key and for date grouping, compared as plain text, so it must be non-null
     * on every item because the adapter calls compareTo and equals on it.
     */
    @SerializedName("PublishedDate")
    private String publishedDate;

    /**
     * A missing key leaves this false.
     */
    @SerializedName("IsDownloadable")
    private boolean isDownloadable;

    @SerializedName("DocumentTitle")
    private String documentTitle;

    public void setPublishedDateBS(String publishedDateBS){
        this.publishedDateBS = publishedDateBS;
    }

    public String getPublishedDateBS(){
        return publishedDateBS;
    }

    public void setDocumentMimeType(String documentMimeType){
        this.documentMimeType = documentMimeType;
    }

    public String getDocumentMimeType(){
        return documentMimeType;
    }

    public void setFileUrl(String fileUrl){
        this.fileUrl = fileUrl;
    }

    public String getFileUrl(){
        return fileUrl;
    }

    public void setFileBase(String fileBase){
        this.fileBase = fileBase;
    }

    public String getFileBase(){
        return fileBase;
    }

    public void setDocumentId(int documentId){
        this.documentId = documentId;
    }

    public int getDocumentId(){
        return documentId;
    }

    public void setPublishedDate(String publishedDate){
        this.publishedDate = publishedDate;
    }

    public String getPublishedDate(){
        return publishedDate;
    }

    public void setIsDownloadable(boolean isDownloadable){
        this.isDownloadable = isDownloadable;
    }

    public boolean isIsDownloadable(){
        return isDownloadable;
    }

    public void setDocumentTitle(String documentTitle){
        this.documentTitle = documentTitle;
    }

    public String getDocumentTitle(){
        return documentTitle;
    }

    /**
     * Prints all eight fields in declaration order.
     */
    @Override
    public String toString(){
        return
                "DocumentListDataItem{" +
                        "publishedDateBS = '" + publishedDateBS + '\'' +
                        ",documentMimeType = '" + documentMimeType + '\'' +
                        ",fileUrl = '" + fileUrl + '\'' +
                        ",fileBase = '" + fileBase + '\'' +
                        ",documentId = '" + documentId + '\'' +
                        ",publishedDate = '" + publishedDate + '\'' +
                        ",isDownloadable = '" + isDownloadable + '\'' +
                        ",documentTitle = '" + documentTitle + '\'' +
                        "}";
    }
}
