package com.lantator.zwhatssoundforwhatsapp;

/**
 * Empty placeholder class.
 */
class EmptyPlaceholder {/* EMPTY */}
