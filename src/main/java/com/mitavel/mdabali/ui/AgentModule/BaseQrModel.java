/*
 * Holds a QR type string in a public field that is also reachable through its getter and setter.
 */
package com.mitavel.mdabali.ui.AgentModule;

public class BaseQrModel {
    public String qr_type;

    public BaseQrModel(String qr_type) {
        this.qr_type = qr_type;
    }

    public String getQr_type() {
        return qr_type;
    }

    public void setQr_type(String qr_type) {
        this.qr_type = qr_type;
    }
}
