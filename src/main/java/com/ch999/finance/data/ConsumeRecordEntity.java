package com.ch999.finance.data;

import java.io.Serializable;

public class ConsumeRecordEntity implements Serializable {
}
