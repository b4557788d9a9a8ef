/*
 * Hosts the message center screen, reachable through either route key, by placing a
 * NewMsgCenterFragment in its layout's fragment container.
 */
package com.ch999.msgcenter.view

import android.os.Bundle
import androidx.fragment.app.commit
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.msgcenter.R
import router.Route

@Route(value = ["msgCenter", "https://m.shop.example/message"])
class NewMsgCenterActivity : PririlixBaseActivity() {
    override fun refreshView() {
    }

    override fun setUp() {
    
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_msg_center)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, NewMsgCenterFragment())
            }
        }
    }
}
