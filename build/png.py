#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape (rect or circle) of one colour on a transparent ground.
Usage: png.py OUT SIZE RRGGBB [circle]"""
import struct, sys, zlib
out, size, colour = sys.argv[1], int(sys.argv[2]), bytes.fromhex(sys.argv[3])
circle = len(sys.argv) > 4
rows = b''
for y in range(size):
    rows += b'\0'
    for x in range(size):
        c = size / 2 - 0.5
        inside = not circle or (x - c) ** 2 + (y - c) ** 2 <= (size / 2) ** 2
        pad = size // 6
        inside = inside and (circle or (pad <= x < size - pad and pad <= y < size - pad))
        rows += colour + (b'\xff' if inside else b'\0')
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
    + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')
open(out, 'wb').write(png)
