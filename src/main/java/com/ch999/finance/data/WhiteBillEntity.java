package com.ch999.finance.data;

import java.io.Serializable;

public class WhiteBillEntity implements Serializable {
}
