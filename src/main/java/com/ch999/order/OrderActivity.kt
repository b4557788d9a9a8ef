package com.ch999.order

import androidx.appcompat.app.AppCompatActivity

/**
 * The order screens' host (order detail reads its extras orderId/orderid). Its pages come with the
 * order module; the start names it only as a page statistics skip.
 */
class OrderActivity : AppCompatActivity()
