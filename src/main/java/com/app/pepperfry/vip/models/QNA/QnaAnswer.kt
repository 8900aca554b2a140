package com.app.pepperfry.vip.models.QNA

/** The answer list of the product page holds the same question-and-answer entries QnaListFragment reads. */
typealias QnaAnswer = QuestionAnswersData
