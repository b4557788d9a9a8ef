package com.ch999.finance.data;

import java.io.Serializable;

public class UserBankData implements Serializable {
}
