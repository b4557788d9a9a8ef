/*
 * Implements the bank-binding model with three calls to the credit host's bank endpoints. sendCode
 * posts the phone, bank name, bank id and card number to the validate path. bindCard posts those
 * same four fields plus checkCode as code. queryBankData reads the bound-card data back, parsed
 * into UserBankData. Every request is tagged with the Context stored by the constructor.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.UserBankData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.BankBindContract;

public class BankCardApi implements BankBindContract.BankBindModel {

    private Context context;

    public BankCardApi(Context context) {
        this.context = context;
    }

    @Override
    public void bindCard(String bankId, String bankName, String phone, String cardNO, String checkCode, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/bank/bind")
                .addParam("phone", phone)
                .addParam("bankName", bankName)
                .addParam("bankId", bankId)
                .addParam("bankNo", cardNO)
                .addParam("code", checkCode)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void sendCode(String bankName, String phone, String cardNO, String bankId, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/bank/validateBankInfo")
                .addParam("phone", phone)
                .addParam("bankName", bankName)
                .addParam("bankId", bankId)
                .addParam("bankNo", cardNO)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void queryBankData(JsonCallback<UserBankData> callback) {
        // The authorization token read from BaseInfo at call time is sent as a parameter named
        // Authorization, not as a header.
        new HttpClient().get()
                .url("https://credit.shop.example/api/bank/getBankInfo")
                .addParam("Authorization", BaseInfo.getInstance(context).getInfo().getAuthorization())
                .tag(context)
                .build()
                .execute(callback);
    }

}
