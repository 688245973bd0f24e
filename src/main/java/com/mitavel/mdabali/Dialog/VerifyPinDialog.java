/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.mitavel.mdabali.Dialog;

public class VerifyPinDialog {
}
