package net.calnero.paytm.nativesdk.dataSource.models;

/** Stand-in: a net-banking payment request (bank code). */
public class NetBankingRequestModel extends PaymentRequestModel {
    public final String bankCode;

    public NetBankingRequestModel(String paymentFlow, String bankCode) {
        super(paymentFlow);
        this.bankCode = bankCode;
    }
}
