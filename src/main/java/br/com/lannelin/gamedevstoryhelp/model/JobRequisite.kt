/*
 * Pairs a job with its requisite text, both plain strings.
 */
package br.com.lannelin.gamedevstoryhelp.model

class JobRequisite(val job: String, val requisite: String)
