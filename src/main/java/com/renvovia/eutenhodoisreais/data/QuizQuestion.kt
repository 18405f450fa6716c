/*
 * Holds one quiz question: its text, answer options and the expected answer.
 */
package com.renvovia.eutenhodoisreais.data

data class QuizQuestion(
    val pergunta: String,
    val opcoes: List<String>,
    val resposta: String
)
