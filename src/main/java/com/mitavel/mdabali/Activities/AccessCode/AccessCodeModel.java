/*
 * Holds one access code string, fixed at construction and read back by AccessCodeAdapter as its
 * row text.
 */
package com.mitavel.mdabali.Activities.AccessCode;

/**
 * One access code offered to the user.
 */
public class AccessCodeModel {

    private final String accessCode;

    public AccessCodeModel(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccessCode() {
        return accessCode;
    }
}
