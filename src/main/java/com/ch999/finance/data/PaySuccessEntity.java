package com.ch999.finance.data;

import java.io.Serializable;

public class PaySuccessEntity implements Serializable {
}
