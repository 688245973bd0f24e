/*
 * Plain constants with no data of their own; only their identity tells one service from another.
 */
package com.mitavel.mdabali.Helper;

/**
 * Which service a presenter's progress and error callbacks are about.
 */
public enum GlobalServiceCase {
    MOBILE_BANKING,
    TRANS_HISTORY,
    CHANGE_PIN,
    MERCHANT_PAYMENT,
    PIN_HISTORY,
    ONLINE_TOPUP,
    UTILITY_PAYMENT,
    BRANCH_LIST,
    NEWS_EVENT,
    STOCK_MARKET
}
