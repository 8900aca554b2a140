package net.calnero.paytm.nativesdk.transcation.model;

/** Stand-in for the Paytm-like SDK's transaction result: txnInfo is the gateway's answer. */
public class TransactionInfo {
    public final Object txnInfo;

    public TransactionInfo(Object txnInfo) { this.txnInfo = txnInfo; }

    public Object getTxnInfo() { return txnInfo; }

    @Override public String toString() { return "TransactionInfo(txnInfo=" + txnInfo + ")"; }
}
