package bedrock;

/**
 * Trigonometric and algebraic routines.
 */
public abstract class BRCanvasMaths extends BRCanvasDimensions {

    /////////////////////
    //  Maths Methods  //
    /////////////////////

    /**
     * Pi in fixed point (1024 is 1.0).
     */
    public static final int FPI = 3217;

    /**
     * Integer cube root by Newton's iteration.
     */
    public static int cbrt(int _num) {
        // Zero and negative inputs fall through and are returned unchanged.
        if (_num > 0) {
            int _x = _num;
            // The shifts give a starting guess at or above the root, so Newton steps only descend;
            // the loop ends once a step stops shrinking.
            if (_x > 0x8000) {
                if (_x > 5931641) {
                    _x >>= 15;
                } else {
                    _x >>= 10;
                }
            } else if (_x > 0xb5) {
                _x >>= 5;
            }
            for (;;) {
                // For 27 the guesses run 27, 18, 12, 8, 6, 4, 3, then 3 repeats and is returned.
                int _result = ((_num / (_x * _x)) - _x) / 3 + _x;
                if (_result >= _x || _result <= 0) {
                    return _result;
                }
                _x = _result;
            }
        }
        return _num;
    }

    /**
     * Tri limited results, defined between -PI and PI.
     */
    public static int Fcos(int _num) {
        // Reduce to -PI..PI in steps of 2*PI; large inputs take one iteration per turn.
        while (_num > FPI) {
            _num -= FPI << 1;
        }
        while (_num < -FPI) {
            _num += FPI << 1;
        }
        // Fold into -PI/4..PI/4 using cos identities so the short series below stays accurate and
        // its products stay within int.
        if (_num > ((3 * FPI) >> 2)) {
            return -Fcos(FPI - _num);
        } else if (_num > (FPI >> 2)) {
            return Fsin((FPI >> 1) - _num);
        } else if (_num < -((3 * FPI) >> 2)) {
            return -Fcos(_num + FPI);
        } else if (_num < -(FPI >> 2)) {
            return Fsin(_num + (FPI >> 1));
        }
        // _num2 is x²/2 in fixed point and the second term is x⁴/24, giving 1 - x²/2 + x⁴/24;
        // Fcos(0) is 1024.
        int _num2 = (_num * _num) >> 11;
        return (1024 - _num2)
                + (((_num * (_num2 * _num)) / 3) >> 22);
    }

    /**
     * This method will return the cos of the given fixed point number of degrees.
     */
    public static int FcosFromFDeg(int _num) {
        return Fcos(FdegToFRad(_num));
    }

    /**
     * This method will return the cos of the given integer number of degrees.
     */
    public static int FcosFromiDeg(int _num) {
        return Fcos(idegToFRad(_num));
    }

    /**
     * Converts fixed point degrees (1024 is 1 degree) to fixed point radians.
     */
    public static int FdegToFRad(int _num) {
        if (_num < 0) {
            return -FdegToFRad(-_num);
        }
        // Reducing below 360 degrees keeps FPI * _num under 2^31.
        _num %= 360 << 10;
        // 92160 is half the divisor, so this rounds to nearest: 90 degrees (92160) gives 1609,
        // about PI/2.
        return ((FPI * _num) + 92160) / (180 << 10);
    }

    /**
     * This method will divide two fixeds correctly.
     */
    public static int Fdiv(int _num, int _num2) {
        // Signs are peeled off so the shift below works on non-negative values and truncates
        // toward zero.
        if (_num < 0) {
            if (_num2 < 0) {
                return Fdiv(-_num, -_num2);
            } else {
                return -Fdiv(-_num, _num2);
            }
        }
        if (_num2 < 0) {
            return -Fdiv(_num, -_num2);
        }
        // num * (2^30 / den) >> 20 equals num * 1024 / den, with the reciprocal truncated first;
        // Fdiv(2048, 1024) is 2048. A zero divisor throws ArithmeticException.
        return (int) ((((long) _num) * ((long) ((1 << 30) / _num2))) >> 20);
    }

    /**
     * This method will multiply two fixeds correctly.
     */
    public static int Fmul(int _num, int _num2) {
        // Working on magnitudes makes the >> 10 round toward zero for negative results too.
        if (_num < 0) {
            if (_num2 < 0) {
                return Fmul(-_num, -_num2);
            } else {
                return -Fmul(-_num, _num2);
            }
        }
        if (_num2 < 0) {
            return -Fmul(_num, -_num2);
        }
        // Products beyond int range are cut by the cast; Fmul(1536, 2048) is 3072, 1.5 * 2 = 3.
        return (int) FmulToLong(_num, _num2);
    }

    /**
     * This method will multiply two fixeds correctly.
     */
    public static long FmulToLong(int _num, int _num2) {
        return (((long) _num) * ((long) _num2)) >> 10;
    }

    /**
     * Converts fixed point radians into fixed point degrees.
     */
    public static int FradToFDeg(int _num) {
        if (_num < 0) {
            return -FradToFDeg(-_num);
        }
        // After reduction below 2*PI, 184320 * _num stays under 2^31; FPI gives 184320, 180
        // degrees.
        _num %= FPI << 1;
        return ((180 << 10) * _num + (FPI >> 1)) / FPI;
    }

    /**
     * This method will round the conversion from fixed point
     * radians to integer degrees.
     */
    public static int FradToiDeg(int _num) {
        return FToiNearest(FradToFDeg(_num));
    }

    /**
     * Tri limited results, defined between -PI and PI.
     */
    public static int Fsin(int _num) {
        while (_num > FPI) {
            _num -= FPI << 1;
        }
        while (_num < -FPI) {
            _num += FPI << 1;
        }
        if (_num > ((3 * FPI) >> 2)) {
            return Fsin(FPI - _num);
        } else if (_num > (FPI >> 2)) {
            return Fcos(_num - (FPI >> 1));
        } else if (_num < -((3 * FPI) >> 2)) {
            return -Fsin(_num + FPI);
        } else if (_num < -(FPI >> 2)) {
            return -Fcos(_num + (FPI >> 1));
        }
        // _num2 is x³/6 in fixed point; the result is x - x³/6 + x⁵/120.
        int _num2 = ((_num * _num * _num) / 3) >> 21;
        return (((_num * (_num2 * _num)) / 5) >> 22)
                + (_num - _num2);
    }

    /**
     * This method will return the sin of the given fixed point number of degrees.
     */
    public static int FsinFromFDeg(int _num) {
        return Fsin(FdegToFRad(_num));
    }

    /**
     * This method will return the sin of the given integer number of degrees.
     */
    public static int FsinFromiDeg(int _num) {
        return Fsin(idegToFRad(_num));
    }

    /**
     * Integer square root by Newton's iteration.
     */
    public static int sqrt(int _num) {
        // Zero and negative inputs are returned unchanged.
        if (_num > 0) {
            int _x = _num;
            // The starting guess is at or above the root; sqrt(10) goes 10, 5, 3 and returns 3.
            if (_x > 65536) {
                if (_x > 16777216) {
                    _x >>= 12;
                } else {
                    _x >>= 8;
                }
            } else if (_x > 256) {
                _x >>= 4;
            }
            for (;;) {
                int _result = (_x + (_num / _x)) >> 1;
                if (_result >= _x || _result <= 0) {
                    return _result >= _x ? _x : _result;
                }
                _x = _result;
            }
        }
        return _num;
    }

    /**
     * This method will return the angle of the vector (x, y) in fixed point degrees.
     */
    public static int vectorToFDeg(int _x, int _y) {
        return FradToFDeg(vectorToFRad(_x, _y));
    }
    /**
     * This method will return the angle of the vector (x, y) in fixed point
     * radians, ranging from -PI to PI.
     */
    public static int vectorToFRad(int _x, int _y) {
        // Folds every vector into x, y >= 0 with x <= y, correcting the angle by the matching
        // symmetry.
        if (_x < 0) {
            if (_y < 0) {
                return vectorToFRad(-_x, -_y) - FPI;
            }
            return -vectorToFRad(-_x, _y);
        } else if (_y < 0) {
            return FPI - vectorToFRad(_x, -_y);
        } else if (_x > _y) {
            return (FPI >> 1) - vectorToFRad(_y, _x);
        }
        if (_x != 0 || _y != 0) {
            // Scale up to at least 2048, then down to at most 4096, keeping the ratio precise and
            // the squares below within int.
            while (_x < 1 << 11 && _y < 1 << 11
                    && _x > -(1 << 11) && _y > -(1 << 11)) {
                _x <<= 1;
                _y <<= 1;
            }
            while (_x > 1 << 12 || _y > 1 << 12
                    || _x < -(1 << 12) || _y < -(1 << 12)) {
                _x >>= 1;
                _y >>= 1;
            }
            // The ratio is x / r in fixed point, at most about 724 here, and its arcsine is the
            // angle from the +y axis. (1, 1) scales to (2048, 2048), ratio 724, result 801, near
            // PI/4 (804).
            int _ratio = (_x << 10) / sqrt((_y * _y) + (_x * _x));
            // Polynomial arcsine approximation of the ratio
            return (_ratio * (((_ratio * _ratio * (((_ratio * _ratio * (((_ratio * _ratio * 46) >> 20) + 77)) >> 20) + 171)) >> 20) + 1024)) >> 10;
        }
        // The zero vector gives 0.
        return 0;
    }

    /**
     * This method will return the angle of the vector in integer degrees,
     * rounded to the nearest degree.
     */
    public static int vectorToiDeg(int _x, int _y) {
        return FradToiDeg(vectorToFRad(_x, _y));
    }

    ////////////////////////////
    //  Random               //
    //////////////////////////

    public static long random_seed;
    public static int random_seed_high;
    public static int random_seed_low;

    /**
     * These statics are shared by every instance; all three seed fields are zeroed.
     */
    public static void globalStaticReset() {
        random_seed = 0L;
        random_seed_high = 0;
        random_seed_low = 0;
    }

    /**
     * Only exact for magnitudes below 2^21; larger values overflow.
     */
    public static int iToF(int _num) {
        return _num << 10;
    }

    public static int idegToFRad(int _num) {
        return FdegToFRad(iToF(_num));
    }

    /**
     * Uses the linear congruential method.
     */
    public static int random(int _mod) {
        final long a = 25214903917L;
        final long c = 11L;
        final long _m = 48;
        // Same multiplier, increment and 48-bit modulus as java.util.Random.
        random_seed = ((a * random_seed) + c);
        random_seed = random_seed & ((1L << _m) - 1L);
        // Bits 17 to 47 form a non-negative 31-bit value, so the result is never negative; _mod 0
        // gives 0 instead of dividing by zero.
        int r = (int) (random_seed >>> 17);
        return (_mod == 0 ? 0 : (r % _mod));
    }

    /**
     * Adds the given value to the seed split over random_seed_high and
     * random_seed_low, carrying into the high part.
     */
    public static void randomAddToIntSeed(int _add) {
        // random_seed_low is treated as an unsigned 32-bit word; its top bit is added by hand,
        // carrying into random_seed_high.
        if ((_add & 0x80000000) != 0) {
            if ((random_seed_low & 0x80000000) != 0) {
                random_seed_high++;
                random_seed_low &= 0x7fffffff;
            } else {
                random_seed_low |= 0x80000000;
            }
            _add &= 0x7fffffff;
        }
        random_seed_low += _add;
        // After adding the lower 31 bits, a non-negative sum smaller than _add means the word
        // wrapped, so carry.
        if (random_seed_low >= 0 && random_seed_low < _add) {
            random_seed_high++;
        }
    }

    /**
     * This method will set the seed for random numbers to that
     * declared.
     */
    public static void setRandomNumberSeed(long _seed) {
        random_seed = _seed;
    }

    /**
     * Convert fixed point to decimal int. Rounded towards zero.
     */
    public static int FToi(int _num) {
        if (_num < 0) {
            // Negated so the shift truncates toward zero: -1536 gives -1, not -2.
            return -((-_num) >> 10);
        }
        return _num >> 10;
    }

    /**
     * Convert fixed point to rounded decimal int.
     */
    public static int FToiNearest(int _num) {
        if (_num < 0) {
            // Halves round away from zero: 1536 gives 2, -1536 gives -2.
            return -((-_num + (1 << 9)) >> 10);
        }
        // + binds tighter than >>, so this is (_num + 512) >> 10.
        return _num + (1 << 9) >> 10;
    }

    /**
     * Cube root of the given fixed number.
     */
    public static int Fcbrt(int _num) {
        if (_num > 0) {
            // Each branch scales by 2^20 overall, the inner shift plus three times the outer one,
            // so the result is cbrt(x * 2^20); Fcbrt(8192) is 2048, 8.0 to 2.0.
            if ((_num >> 10) != 0) {
                if ((_num >> 25) != 0) {
                    return (_num >> 29) != 0 ? cbrt(_num >> 1) << 7 : cbrt(_num << 2) << 6;
                } else {
                    return (_num >> 20) != 0 ? cbrt(_num << 5) << 5 : cbrt(_num << (10 + 1)) << 3;
                }
            } else {
                return cbrt(_num << (10 * 2));
            }
        }
        return _num;
    }

    /**
     * Square root of the given fixed number.
     */
    public static int Fsqrt(int _num) {
        if (_num > 0) {
            // The fixed result is sqrt(_num * 1024); large inputs use sqrt(_num) << 5 so the shift
            // cannot overflow, losing low bits. Fsqrt(4096) is 2048.
            if ((_num >> (20)) != 0) {
                return sqrt(_num) << (10 / 2);
            } else {
                return sqrt(_num << 10);
            }
        }
        return _num;
    }

}
