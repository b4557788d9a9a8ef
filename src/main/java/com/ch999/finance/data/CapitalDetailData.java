package com.ch999.finance.data;

import java.io.Serializable;

public class CapitalDetailData implements Serializable {
}
