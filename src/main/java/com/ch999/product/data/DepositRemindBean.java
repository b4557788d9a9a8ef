package com.ch999.product.data;

/** The deposit-remind record querecord/addDepositRemind returns. */
public class DepositRemindBean {
}
