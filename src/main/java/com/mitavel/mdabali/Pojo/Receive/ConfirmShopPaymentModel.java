package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Answer of a shop payment: a status ("success" when paid) and a message.
 */
public class ConfirmShopPaymentModel extends MessageAndStatus {
}
