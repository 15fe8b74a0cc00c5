/**
 * Parameters and returns in this package default to non-null, which is why Buffcat marks its null
 * returns.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
package com.fenneza.tomfoolery.common.entity.living;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
