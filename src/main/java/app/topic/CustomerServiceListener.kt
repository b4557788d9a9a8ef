/*
 * Callback interface for store customer-service events; both methods default to no-ops, so
 * implementers override only what they need.
 */
package app.topic

import com.ch999.jiujibase.data.StoreCustomerService

interface CustomerServiceListener {
    fun onCustomerServiceMessage(message: String?) {}
    fun onCustomerServiceSelected(customerService: StoreCustomerService?) {}
}
