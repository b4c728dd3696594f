/*
 * Marks filter modules as a kind of IModule that adds no members.
 */
package com.mm.beauty.filtertype

import com.galravan.beauty.module.IModule

interface FilterModule : IModule
