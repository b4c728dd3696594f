package com.mm.beauty.basic

/**
 * The end of the chain; it keeps the last output.
 */
class ModulesEndFilter : BasicFilter()
