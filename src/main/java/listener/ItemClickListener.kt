package listener

import com.chad.library.adapter.base.listener.OnItemClickListener

/** A list item click handler for the BRVAH adapters. */
interface ItemClickListener : OnItemClickListener
