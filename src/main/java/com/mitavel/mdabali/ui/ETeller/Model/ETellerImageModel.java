/*
 * Holds one picked image for upload: its name, number, size, file path, document code and decoded
 * Bitmap, all replaceable through setters.
 */
package com.mitavel.mdabali.ui.ETeller.Model;

import android.graphics.Bitmap;

public class ETellerImageModel {

    String imageName;
    String imageNumber;
    String imageSize;
    /**
     * The Bitmap is held by reference, so its pixels stay in memory for as long as this object is
     * reachable.
     */
    Bitmap imageBmp;
    String filePath,docCode;

    /**
     * The Bitmap comes last in the parameter list even though it is declared before filePath and
     * docCode, so callers pass the five strings first.
     */
    public ETellerImageModel(String imageName, String imageNumber, String imageSize, String filePath, String docCode,Bitmap imageBmp) {
        this.imageName = imageName;
        this.imageNumber = imageNumber;
        this.imageSize = imageSize;
        this.imageBmp = imageBmp;
        this.filePath = filePath;
        this.docCode = docCode;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(String imageNumber) {

        this.imageNumber = imageNumber;

    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public Bitmap getImageBmp() {
        return imageBmp;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public void setImageBmp(Bitmap imageBmp) {
        this.imageBmp = imageBmp;
    }
}
