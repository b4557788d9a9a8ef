package com.ch999.payment;

/** The same ask-a-friend-to-pay screen, opened when this is not the main app. */
public class ZlfWXPayOtherActivity extends WXPayOtherActivity {
}
