package net.calnero.paytm.nativesdk.dataSource.models;

/** Stand-in: a card payment request. */
public class CardRequestModel extends PaymentRequestModel {
    public final String paymentMode, cardId, cardNumber, cardHolderName, cvv, expiryMonth, expiryYear, authMode, channelCode;
    public final boolean saveCard;

    public CardRequestModel(String paymentMode, String paymentFlow, String cardNumber, String cardId, String cardHolderName,
                            String cvv, String expiryMonth, String expiryYear, String authMode, String channelCode, boolean saveCard) {
        super(paymentFlow);
        this.paymentMode = paymentMode; this.cardNumber = cardNumber; this.cardId = cardId; this.cardHolderName = cardHolderName;
        this.cvv = cvv; this.expiryMonth = expiryMonth; this.expiryYear = expiryYear; this.authMode = authMode;
        this.channelCode = channelCode; this.saveCard = saveCard;
    }
}
