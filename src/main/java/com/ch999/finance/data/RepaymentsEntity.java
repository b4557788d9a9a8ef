package com.ch999.finance.data;

import java.io.Serializable;

public class RepaymentsEntity implements Serializable {
}
