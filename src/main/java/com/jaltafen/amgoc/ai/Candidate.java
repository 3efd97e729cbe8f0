package com.jaltafen.amgoc.ai;

/**
 * This encapsulates the actual cube, plus its assessed value.
 */
final class Candidate {

        /** Index of cube to move. */
        public int cube;


        /** Value of position obtained by moving this cube. */
        public int value;
    }
