package com.app.pepperfry.data.models.request;

/** A written review of an ordered item, without a star rating. */
public final class ReviewRequest extends RatingRequestModel {
}
