/*
 * Wraps one token string under the token_id JSON key; the field is final and no code here changes
 * it after construction. Equality and hashing follow that string alone: a null token equals only
 * another null and hashes to 0.
 */
package com.app.pepperfry.main.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TokenModel {

    @SerializedName(value = "token_id")
    private final String tokenId;

    public TokenModel(String _tokenId) {
        tokenId = _tokenId;
    }

    @Override
    public String toString() {
        return "TokenModel(tokenId=" + this.tokenId + ')';
    }

    @Override
    public boolean equals(Object obj)  {
        if(this == obj) return true;
        if(!(obj instanceof TokenModel))
            return false;

        TokenModel other = (TokenModel) obj;
        if(!Objects.equals(tokenId, other.tokenId))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.tokenId);
    }
}
