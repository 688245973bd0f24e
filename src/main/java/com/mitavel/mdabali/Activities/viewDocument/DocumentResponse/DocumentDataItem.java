/*
 * One document's title, download flag and file, as Base64 text or a URL. With no setters, an
 * absent value reads as null, or as false for isDownloadable.
 */
package com.mitavel.mdabali.Activities.viewDocument.DocumentResponse;

/**
 * A document: its title, whether it may be downloaded, and its file as Base64 text or a URL.
 */
public class DocumentDataItem {

    private String documentTitle;
    private boolean isDownloadable;
    private String fileBase64;
    private String fileUrl;

    public String getDocumentTitle() {
        return documentTitle;
    }

    public boolean isIsDownloadable() {
        return isDownloadable;
    }

    public String getFileBase64() {
        return fileBase64;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
