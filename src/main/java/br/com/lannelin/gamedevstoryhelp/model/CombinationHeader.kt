/*
 * A Combination that the StickyHeader marker flags as a section header.
 */
package br.com.lannelin.gamedevstoryhelp.model

import com.brandongogetap.stickyheaders.exposed.StickyHeader

class CombinationHeader(combination: String, genre: String, type: String) : Combination(combination, genre, type), StickyHeader
