package com.app.pepperfry.writetous.query

/** An order check was asked for while another one was still running. */
class RequestInProgressException : Exception("Order check already in progress")
