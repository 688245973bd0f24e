package com.mitavel.mdabali.Activities.wepay.statusCheck;

/**
 * One error the WePay status answer reports; the app reads none of its fields.
 */
public class ErrorsItem {
}
