package com.torvinor.bauhinia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torvinor.bauhinia.db.model.Conversation;
import com.torvinor.bauhinia.db.model.ConversationDB;
import com.torvinor.bauhinia.entity.IMSignature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IMHelperTest {

    private static IMSignature signature(long uid) {
        IMSignature signature = new IMSignature();
        signature.setUid(uid);
        return signature;
    }

    @Test
    public void keepsOneConversationPerPeerInEachUsersStore() {
        IMHelper helper = new IMHelper(RuntimeEnvironment.getApplication(), "device") {
            @Override
            public void bindDeviceToken() {
            }

            @Override
            public void unBindDeviceToken() {
            }

            @Override
            public boolean isLogin() {
                return true;
            }
        };
        helper.startImService(signature(1));

        Conversation first = helper.newPeerConversation(7, 1);
        Conversation again = helper.newPeerConversation(7, 1);
        assertEquals(first.rowid, again.rowid);
        assertNull(helper.newPeerConversation(7, 2));
        assertNotNull(helper.newGroupConversation(9));
        assertNull(helper.newGroupConversation(9));

        // A muted conversation marked by a new message (state 2) goes back to muted (0).
        ConversationDB.getInstance().setState(first.rowid, 2);
        helper.changeConversationState(ConversationDB.getInstance().getConversation(7, 1));
        Conversation stored = ConversationDB.getInstance().getConversation(7, 1);
        assertEquals(0, stored.state);
        assertEquals(true, stored.lastMsgTime > 0);

        // Another user gets a store of their own.
        helper.startImService(signature(2));
        assertNull(ConversationDB.getInstance().getConversation(7, 1));
    }
}
