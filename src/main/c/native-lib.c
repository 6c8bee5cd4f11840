/*
 * native-lib: the streaming muxer behind com.fentalin.app.NativeWrapper.
 *
 * The encoders push H.264 (Annex-B, codec config first) and AAC (ADTS) frames with millisecond
 * timestamps; MirrorWebServer reads the muxed stream piece by piece through getStreamData.
 * Non-CMAF devices get MPEG-TS, CMAF devices fragmented MP4 (one init segment, then moof+mdat).
 *
 * Parameters of initNative:
 * - playbackAccumulatedTime (ms): CMAF fragment length; a fragment also ends before a key frame.
 *   0 gives one fragment per frame. setPlaybackAccumulatedTime changes it.
 * - startPlaybackTime (ms): length of the first fragment after start (or after
 *   setStartPlabackTime), so a player gets going sooner; 0 uses playbackAccumulatedTime.
 * - isWaitingForStreamData: getStreamData waits briefly for data instead of answering null at once.
 * - minBytesPerSec / minBytesPerSecWhenNotPlaying: once the stream has begun, getStreamData pads
 *   with filler (TS null packets, MP4 'free' boxes) whenever fewer bytes than that rate times the
 *   time since the rate took effect have been handed out; 0 turns padding off. setIsPlaying picks
 *   the rate.
 * - isLg: kept; the formats are the same for LG.
 *
 * One muxer state serves the process (NativeWrapper keeps one instance); a mutex guards it and a
 * condition wakes a waiting reader when data arrives or the stream stops.
 */
#include <jni.h>
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

/* ---------- byte buffer ---------- */

typedef struct {
    uint8_t *d;
    size_t n, cap;
} buf_t;

static void buf_reserve(buf_t *b, size_t add) {
    if (b->n + add <= b->cap) return;
    size_t cap = b->cap ? b->cap : 256;
    while (cap < b->n + add) cap *= 2;
    uint8_t *d = realloc(b->d, cap);
    if (!d) abort();
    b->d = d;
    b->cap = cap;
}
static void buf_put(buf_t *b, const void *p, size_t n) {
    buf_reserve(b, n);
    if (n) memcpy(b->d + b->n, p, n);
    b->n += n;
}
static void buf_fill(buf_t *b, uint8_t v, size_t n) {
    buf_reserve(b, n);
    memset(b->d + b->n, v, n);
    b->n += n;
}
static void put8(buf_t *b, uint32_t v) { uint8_t c = (uint8_t) v; buf_put(b, &c, 1); }
static void put16(buf_t *b, uint32_t v) { put8(b, v >> 8); put8(b, v); }
static void put24(buf_t *b, uint32_t v) { put8(b, v >> 16); put16(b, v); }
static void put32(buf_t *b, uint32_t v) { put16(b, v >> 16); put16(b, v); }
static void put64(buf_t *b, uint64_t v) { put32(b, (uint32_t) (v >> 32)); put32(b, (uint32_t) v); }
static void put4cc(buf_t *b, const char *s) { buf_put(b, s, 4); }
static void set32(uint8_t *p, uint32_t v) { p[0] = v >> 24; p[1] = v >> 16; p[2] = v >> 8; p[3] = v; }
static void buf_free(buf_t *b) { free(b->d); b->d = NULL; b->n = b->cap = 0; }

/* ---------- output queue ---------- */

typedef struct chunk {
    struct chunk *next;
    size_t n;
    uint8_t data[];
} chunk_t;

/* ---------- state ---------- */

typedef struct {
    uint32_t size;
    int64_t dts_ms, pts_ms;
    int key;
    uint32_t duration; /* in the track's timescale, known once the next sample arrives */
} sample_t;

typedef struct {
    sample_t *s;
    size_t n, cap;
    buf_t data;
} samples_t;

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cv;
static pthread_once_t once = PTHREAD_ONCE_INIT;

static struct {
    int cmaf, lg, waiting;
    int64_t accum_ms, start_ms;
    int64_t min_bps, min_bps_idle;
    int playing;
    volatile int stop, cleanup;
    int readers;

    chunk_t *head, *tail;

    buf_t sps, pps;           /* NAL units without start code */
    int started;              /* first key frame muxed */

    /* audio config, from the ADTS headers seen */
    int a_rate_idx, a_chan;
    double silence_pos_ms;
    int silence_valid;

    /* MPEG-TS */
    uint8_t cc_pat, cc_pmt, cc_video, cc_audio;

    /* CMAF */
    int init_sent;
    uint32_t seq;
    int frags_since_start;
    samples_t video, audio;
    int audio_rate;           /* audio timescale fixed by the init segment */
    uint64_t audio_next;      /* decode time of the next audio sample, in samples */
    int audio_next_set;

    /* pacing */
    int pace_on;
    struct timespec pace_t0;
    int64_t delivered;
    int64_t pace_rate;
} g;

static jclass frag_cls;
static jmethodID frag_ctor;
static jfieldID frag_data, frag_len;

static const int aac_rates[13] = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,
                                  12000, 11025, 8000, 7350};

#define TS_PMT_PID 0x1000
#define TS_VIDEO_PID 0x100
#define TS_AUDIO_PID 0x101
#define TS_OFFSET_MS 1000   /* keeps PCR and timestamps positive */
#define TS_PCR_DELAY_MS 500 /* PCR runs this far behind the video DTS */
#define WAIT_MS 50
#define MAX_PIECE (512 * 1024)
#define MAX_FILLER (64 * 1024)

static void init_once(void) {
    pthread_condattr_t a;
    pthread_condattr_init(&a);
    pthread_condattr_setclock(&a, CLOCK_MONOTONIC);
    pthread_cond_init(&cv, &a);
    pthread_condattr_destroy(&a);
}

static void enqueue(const uint8_t *p, size_t n) {
    if (!n) return;
    chunk_t *c = malloc(sizeof(chunk_t) + n);
    if (!c) abort();
    c->next = NULL;
    c->n = n;
    memcpy(c->data, p, n);
    if (g.tail) g.tail->next = c; else g.head = c;
    g.tail = c;
    pthread_cond_broadcast(&cv);
}

static void samples_free(samples_t *s) {
    free(s->s);
    s->s = NULL;
    s->n = s->cap = 0;
    buf_free(&s->data);
}

static void samples_add(samples_t *s, const sample_t *x) {
    if (s->n == s->cap) {
        size_t cap = s->cap ? s->cap * 2 : 64;
        sample_t *p = realloc(s->s, cap * sizeof(sample_t));
        if (!p) abort();
        s->s = p;
        s->cap = cap;
    }
    s->s[s->n++] = *x;
}

/* Drops queued output and resets the muxer; the caller holds the mutex. */
static void reset_stream(void) {
    while (g.head) {
        chunk_t *c = g.head;
        g.head = c->next;
        free(c);
    }
    g.tail = NULL;
    buf_free(&g.sps);
    buf_free(&g.pps);
    samples_free(&g.video);
    samples_free(&g.audio);
    g.started = 0;
    g.a_rate_idx = 4; /* 44100 Hz */
    g.a_chan = 2;
    g.silence_valid = 0;
    g.cc_pat = g.cc_pmt = g.cc_video = g.cc_audio = 0;
    g.init_sent = 0;
    g.seq = 0;
    g.frags_since_start = 0;
    g.audio_next_set = 0;
    g.pace_on = 0;
    g.delivered = 0;
}

/* ---------- H.264 helpers ---------- */

typedef struct {
    const uint8_t *p;
    size_t n;
    int type;
} nal_t;

/* Splits Annex-B data into NAL units (start codes removed); data without a start code is one NAL. */
static size_t split_nals(const uint8_t *d, size_t n, nal_t *out, size_t max) {
    size_t count = 0, i = 0, start = (size_t) -1;
    while (i + 2 < n) {
        if (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1) {
            if (start != (size_t) -1 && count < max) {
                size_t end = i;
                while (end > start && d[end - 1] == 0) end--;
                out[count].p = d + start;
                out[count].n = end - start;
                count++;
            }
            i += 3;
            start = i;
        } else {
            i++;
        }
    }
    if (start == (size_t) -1) {
        if (n && max) {
            out[0].p = d;
            out[0].n = n;
            count = 1;
        }
    } else if (start < n && count < max) {
        out[count].p = d + start;
        out[count].n = n - start;
        count++;
    }
    size_t k = 0;
    for (size_t j = 0; j < count; j++) {
        if (out[j].n == 0) continue;
        out[k] = out[j];
        out[k].type = out[j].p[0] & 0x1F;
        k++;
    }
    return k;
}

typedef struct {
    const uint8_t *d;
    size_t n;
    size_t bit;
} bits_t;

static uint32_t rbit(bits_t *b) {
    if (b->bit >= b->n * 8) return 0;
    uint32_t v = (b->d[b->bit >> 3] >> (7 - (b->bit & 7))) & 1;
    b->bit++;
    return v;
}
static uint32_t rbits(bits_t *b, int k) {
    uint32_t v = 0;
    while (k--) v = (v << 1) | rbit(b);
    return v;
}
static uint32_t rue(bits_t *b) {
    int zeros = 0;
    while (!rbit(b) && zeros < 32) zeros++;
    if (zeros >= 32) return 0;
    return ((1u << zeros) - 1) + rbits(b, zeros);
}
static int32_t rse(bits_t *b) {
    uint32_t k = rue(b);
    return (k & 1) ? (int32_t) ((k + 1) / 2) : -(int32_t) (k / 2);
}

typedef struct {
    int width, height;
    int chroma_format, bit_depth_luma, bit_depth_chroma;
} sps_info_t;

static void parse_sps(const uint8_t *nal, size_t n, sps_info_t *si) {
    si->width = 0;
    si->height = 0;
    si->chroma_format = 1;
    si->bit_depth_luma = 8;
    si->bit_depth_chroma = 8;
    if (n < 4) return;
    /* RBSP: drop emulation prevention bytes */
    uint8_t *r = malloc(n);
    if (!r) return;
    size_t rn = 0;
    for (size_t i = 1; i < n; i++) {
        if (i >= 3 && nal[i] == 3 && nal[i - 1] == 0 && nal[i - 2] == 0 && rn >= 2) continue;
        r[rn++] = nal[i];
    }
    bits_t b = {r, rn, 0};
    int profile = (int) rbits(&b, 8);
    rbits(&b, 16); /* constraint flags, level */
    rue(&b);       /* seq_parameter_set_id */
    int sep_planes = 0;
    if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44 ||
        profile == 83 || profile == 86 || profile == 118 || profile == 128 || profile == 138 ||
        profile == 139 || profile == 134 || profile == 135) {
        si->chroma_format = (int) rue(&b);
        if (si->chroma_format == 3) sep_planes = (int) rbit(&b);
        si->bit_depth_luma = 8 + (int) rue(&b);
        si->bit_depth_chroma = 8 + (int) rue(&b);
        rbit(&b); /* qpprime_y_zero_transform_bypass */
        if (rbit(&b)) {
            int lists = si->chroma_format != 3 ? 8 : 12;
            for (int i = 0; i < lists; i++) {
                if (!rbit(&b)) continue;
                int size = i < 6 ? 16 : 64, last = 8, next = 8;
                for (int j = 0; j < size; j++) {
                    if (next != 0) next = (last + rse(&b) + 256) % 256;
                    last = next == 0 ? last : next;
                }
            }
        }
    }
    rue(&b); /* log2_max_frame_num_minus4 */
    uint32_t poc_type = rue(&b);
    if (poc_type == 0) {
        rue(&b);
    } else if (poc_type == 1) {
        rbit(&b);
        rse(&b);
        rse(&b);
        uint32_t k = rue(&b);
        for (uint32_t i = 0; i < k && i < 256; i++) rse(&b);
    }
    rue(&b); /* max_num_ref_frames */
    rbit(&b); /* gaps_in_frame_num_value_allowed_flag */
    int w_mbs = (int) rue(&b) + 1;
    int h_units = (int) rue(&b) + 1;
    int frame_mbs_only = (int) rbit(&b);
    if (!frame_mbs_only) rbit(&b);
    rbit(&b); /* direct_8x8_inference_flag */
    int cl = 0, cr = 0, ct = 0, cb = 0;
    if (rbit(&b)) {
        cl = (int) rue(&b);
        cr = (int) rue(&b);
        ct = (int) rue(&b);
        cb = (int) rue(&b);
    }
    int cfi = sep_planes ? 0 : si->chroma_format;
    int sub_w = (cfi == 1 || cfi == 2) ? 2 : 1;
    int sub_h = cfi == 1 ? 2 : 1;
    int unit_x = cfi == 0 ? 1 : sub_w;
    int unit_y = (cfi == 0 ? 1 : sub_h) * (2 - frame_mbs_only);
    si->width = w_mbs * 16 - unit_x * (cl + cr);
    si->height = (2 - frame_mbs_only) * h_units * 16 - unit_y * (ct + cb);
    free(r);
}

/* Keeps the SPS/PPS found in data; returns whether it held an SPS. */
static int take_params(const nal_t *nals, size_t count) {
    int had_sps = 0;
    for (size_t i = 0; i < count; i++) {
        if (nals[i].type == 7) {
            g.sps.n = 0;
            buf_put(&g.sps, nals[i].p, nals[i].n);
            had_sps = 1;
        } else if (nals[i].type == 8) {
            g.pps.n = 0;
            buf_put(&g.pps, nals[i].p, nals[i].n);
        }
    }
    return had_sps;
}

/* ---------- AAC helpers ---------- */

static int adts_header_len(const uint8_t *d, size_t n) {
    if (n >= 7 && d[0] == 0xFF && (d[1] & 0xF6) == 0xF0) return (d[1] & 1) ? 7 : 9;
    return 0;
}

static void write_adts(buf_t *b, size_t payload, int rate_idx, int chan) {
    size_t len = payload + 7;
    put8(b, 0xFF);
    put8(b, 0xF1);
    put8(b, (1 << 6) | (rate_idx << 2) | ((chan >> 2) & 1));
    put8(b, ((chan & 3) << 6) | ((len >> 11) & 3));
    put8(b, (len >> 3) & 0xFF);
    put8(b, ((len & 7) << 5) | 0x1F);
    put8(b, 0xFC);
}

/* Raw AAC-LC frames of silence: one element with max_sfb 0, then ID_END. */
static const uint8_t silent_stereo[] = {0x20, 0x00, 0x00, 0x00, 0x00, 0x00, 0x0E};
static const uint8_t silent_mono[] = {0x00, 0x00, 0x00, 0x07};

/* ---------- MPEG-TS ---------- */

static uint32_t crc32_mpeg(const uint8_t *d, size_t n) {
    uint32_t crc = 0xFFFFFFFF;
    for (size_t i = 0; i < n; i++) {
        crc ^= (uint32_t) d[i] << 24;
        for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
    }
    return crc;
}

static void ts_section(buf_t *out, int pid, uint8_t *cc, const uint8_t *sec, size_t n) {
    size_t start = out->n;
    put8(out, 0x47);
    put8(out, 0x40 | (pid >> 8));
    put8(out, pid & 0xFF);
    put8(out, 0x10 | (*cc & 0x0F));
    *cc = (*cc + 1) & 0x0F;
    put8(out, 0); /* pointer_field */
    buf_put(out, sec, n);
    buf_fill(out, 0xFF, 188 - (out->n - start));
}

static void ts_pat_pmt(buf_t *out) {
    buf_t s = {0};
    /* PAT */
    put8(&s, 0x00);
    put16(&s, 0xB000 | 13);
    put16(&s, 1);      /* transport_stream_id */
    put8(&s, 0xC1);    /* version 0, current */
    put8(&s, 0);
    put8(&s, 0);
    put16(&s, 1);      /* program_number */
    put16(&s, 0xE000 | TS_PMT_PID);
    put32(&s, crc32_mpeg(s.d, s.n));
    ts_section(out, 0, &g.cc_pat, s.d, s.n);
    /* PMT: H.264 and AAC (ADTS) */
    s.n = 0;
    put8(&s, 0x02);
    put16(&s, 0xB000 | 23);
    put16(&s, 1);
    put8(&s, 0xC1);
    put8(&s, 0);
    put8(&s, 0);
    put16(&s, 0xE000 | TS_VIDEO_PID); /* PCR_PID */
    put16(&s, 0xF000);                /* program_info_length 0 */
    put8(&s, 0x1B);
    put16(&s, 0xE000 | TS_VIDEO_PID);
    put16(&s, 0xF000);
    put8(&s, 0x0F);
    put16(&s, 0xE000 | TS_AUDIO_PID);
    put16(&s, 0xF000);
    put32(&s, crc32_mpeg(s.d, s.n));
    ts_section(out, TS_PMT_PID, &g.cc_pmt, s.d, s.n);
    buf_free(&s);
}

static void put_ts_stamp(buf_t *b, int marker, uint64_t t) {
    t &= 0x1FFFFFFFFULL;
    put8(b, (marker << 4) | (int) ((t >> 29) & 0x0E) | 1);
    put16(b, (uint32_t) (((t >> 14) & 0xFFFE) | 1));
    put16(b, (uint32_t) (((t << 1) & 0xFFFE) | 1));
}

/* Writes one PES in TS packets; pcr >= 0 puts a PCR in the first packet. */
static void ts_pes(buf_t *out, int pid, uint8_t *cc, int stream_id, uint64_t pts, uint64_t dts,
                   int with_dts, int64_t pcr, int rai, const uint8_t *es, size_t es_n) {
    buf_t h = {0};
    size_t hdr_data = with_dts ? 10 : 5;
    put24(&h, 1);
    put8(&h, stream_id);
    size_t pes_len = 3 + hdr_data + es_n;
    put16(&h, (stream_id & 0xF0) == 0xE0 || pes_len > 0xFFFF ? 0 : (uint32_t) pes_len);
    put8(&h, 0x80);
    put8(&h, with_dts ? 0xC0 : 0x80);
    put8(&h, (uint32_t) hdr_data);
    put_ts_stamp(&h, with_dts ? 3 : 2, pts);
    if (with_dts) put_ts_stamp(&h, 1, dts);

    size_t total = h.n + es_n, pos = 0;
    int first = 1;
    while (pos < total) {
        uint8_t af[184];
        size_t af_n = 0; /* adaptation field bytes after its length byte */
        if (first && (pcr >= 0 || rai)) {
            af[af_n++] = (uint8_t) ((rai ? 0x40 : 0) | (pcr >= 0 ? 0x10 : 0));
            if (pcr >= 0) {
                uint64_t base = (uint64_t) pcr & 0x1FFFFFFFFULL;
                af[af_n++] = (uint8_t) (base >> 25);
                af[af_n++] = (uint8_t) (base >> 17);
                af[af_n++] = (uint8_t) (base >> 9);
                af[af_n++] = (uint8_t) (base >> 1);
                af[af_n++] = (uint8_t) (((base & 1) << 7) | 0x7E);
                af[af_n++] = 0;
            }
        }
        int has_af = first && (pcr >= 0 || rai);
        size_t room = 184 - (has_af ? 1 + af_n : 0);
        size_t left = total - pos;
        if (left < room) {
            /* stuff the adaptation field so the payload ends the packet */
            size_t need = room - left;
            if (!has_af) {
                has_af = 1;
                if (need == 1) {
                    af_n = 0; /* length byte alone */
                } else {
                    af[0] = 0;
                    af_n = 1;
                    memset(af + 1, 0xFF, need - 2);
                    af_n += need - 2;
                }
            } else {
                memset(af + af_n, 0xFF, need);
                af_n += need;
            }
            room = left;
        }
        put8(out, 0x47);
        put8(out, (first ? 0x40 : 0) | (pid >> 8));
        put8(out, pid & 0xFF);
        put8(out, (has_af ? 0x30 : 0x10) | (*cc & 0x0F));
        *cc = (*cc + 1) & 0x0F;
        if (has_af) {
            put8(out, (uint32_t) af_n);
            buf_put(out, af, af_n);
        }
        size_t take = room;
        for (size_t k = 0; k < take; k++, pos++) {
            uint8_t c = pos < h.n ? h.d[pos] : es[pos - h.n];
            buf_put(out, &c, 1);
        }
        first = 0;
    }
    buf_free(&h);
}

static void ts_video(const uint8_t *frame, size_t n, const nal_t *nals, size_t count,
                     int64_t dts_ms, int64_t pts_ms, int key, int had_sps) {
    static const uint8_t sc[4] = {0, 0, 0, 1};
    static const uint8_t aud[2] = {0x09, 0xF0};
    buf_t es = {0}, out = {0};
    if (!count || nals[0].type != 9) {
        buf_put(&es, sc, 4);
        buf_put(&es, aud, 2);
    }
    if (key && !had_sps && g.sps.n && g.pps.n) {
        buf_put(&es, sc, 4);
        buf_put(&es, g.sps.d, g.sps.n);
        buf_put(&es, sc, 4);
        buf_put(&es, g.pps.d, g.pps.n);
    }
    if (!(n >= 3 && frame[0] == 0 && frame[1] == 0 && (frame[2] == 1 || (n >= 4 && frame[2] == 0 && frame[3] == 1))))
        buf_put(&es, sc, 4);
    buf_put(&es, frame, n);
    if (key) ts_pat_pmt(&out);
    uint64_t dts = (uint64_t) (dts_ms + TS_OFFSET_MS) * 90;
    uint64_t pts = (uint64_t) (pts_ms + TS_OFFSET_MS) * 90;
    int64_t pcr = (int64_t) dts - TS_PCR_DELAY_MS * 90;
    ts_pes(&out, TS_VIDEO_PID, &g.cc_video, 0xE0, pts, dts, pts != dts, pcr < 0 ? 0 : pcr, key, es.d, es.n);
    enqueue(out.d, out.n);
    buf_free(&es);
    buf_free(&out);
}

static void ts_audio(const uint8_t *adts_frame, size_t n, int64_t ts_ms) {
    buf_t out = {0};
    uint64_t pts = (uint64_t) (ts_ms + TS_OFFSET_MS) * 90;
    ts_pes(&out, TS_AUDIO_PID, &g.cc_audio, 0xC0, pts, pts, 0, -1, 0, adts_frame, n);
    enqueue(out.d, out.n);
    buf_free(&out);
}

/* ---------- fragmented MP4 ---------- */

static size_t box_open(buf_t *b, const char *type) {
    size_t at = b->n;
    put32(b, 0);
    put4cc(b, type);
    return at;
}
static size_t fullbox_open(buf_t *b, const char *type, int version, uint32_t flags) {
    size_t at = box_open(b, type);
    put8(b, (uint32_t) version);
    put24(b, flags);
    return at;
}
static void box_close(buf_t *b, size_t at) { set32(b->d + at, (uint32_t) (b->n - at)); }

static void put_matrix(buf_t *b) {
    static const uint32_t m[9] = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
    for (int i = 0; i < 9; i++) put32(b, m[i]);
}

static void mp4_track(buf_t *b, int id, int video, uint32_t timescale, const sps_info_t *si) {
    size_t trak = box_open(b, "trak");
    size_t tkhd = fullbox_open(b, "tkhd", 0, 3);
    put32(b, 0);
    put32(b, 0);
    put32(b, (uint32_t) id);
    put32(b, 0);
    put32(b, 0); /* duration */
    put64(b, 0);
    put16(b, 0);
    put16(b, 0);
    put16(b, video ? 0 : 0x0100);
    put16(b, 0);
    put_matrix(b);
    put32(b, video ? (uint32_t) si->width << 16 : 0);
    put32(b, video ? (uint32_t) si->height << 16 : 0);
    box_close(b, tkhd);

    size_t mdia = box_open(b, "mdia");
    size_t mdhd = fullbox_open(b, "mdhd", 0, 0);
    put32(b, 0);
    put32(b, 0);
    put32(b, timescale);
    put32(b, 0);
    put16(b, 0x55C4); /* 'und' */
    put16(b, 0);
    box_close(b, mdhd);
    size_t hdlr = fullbox_open(b, "hdlr", 0, 0);
    put32(b, 0);
    put4cc(b, video ? "vide" : "soun");
    put32(b, 0);
    put32(b, 0);
    put32(b, 0);
    const char *name = video ? "VideoHandler" : "SoundHandler";
    buf_put(b, name, strlen(name) + 1);
    box_close(b, hdlr);

    size_t minf = box_open(b, "minf");
    if (video) {
        size_t vmhd = fullbox_open(b, "vmhd", 0, 1);
        put16(b, 0);
        put16(b, 0);
        put16(b, 0);
        put16(b, 0);
        box_close(b, vmhd);
    } else {
        size_t smhd = fullbox_open(b, "smhd", 0, 0);
        put16(b, 0);
        put16(b, 0);
        box_close(b, smhd);
    }
    size_t dinf = box_open(b, "dinf");
    size_t dref = fullbox_open(b, "dref", 0, 0);
    put32(b, 1);
    size_t url = fullbox_open(b, "url ", 0, 1);
    box_close(b, url);
    box_close(b, dref);
    box_close(b, dinf);

    size_t stbl = box_open(b, "stbl");
    size_t stsd = fullbox_open(b, "stsd", 0, 0);
    put32(b, 1);
    if (video) {
        size_t avc1 = box_open(b, "avc1");
        buf_fill(b, 0, 6);
        put16(b, 1);
        put16(b, 0);
        put16(b, 0);
        buf_fill(b, 0, 12);
        put16(b, (uint32_t) si->width);
        put16(b, (uint32_t) si->height);
        put32(b, 0x00480000);
        put32(b, 0x00480000);
        put32(b, 0);
        put16(b, 1);
        buf_fill(b, 0, 32);
        put16(b, 0x0018);
        put16(b, 0xFFFF);
        size_t avcc = box_open(b, "avcC");
        int profile = g.sps.n > 1 ? g.sps.d[1] : 66;
        put8(b, 1);
        put8(b, (uint32_t) profile);
        put8(b, g.sps.n > 2 ? g.sps.d[2] : 0);
        put8(b, g.sps.n > 3 ? g.sps.d[3] : 30);
        put8(b, 0xFF); /* 4-byte NAL lengths */
        put8(b, 0xE1);
        put16(b, (uint32_t) g.sps.n);
        buf_put(b, g.sps.d, g.sps.n);
        put8(b, 1);
        put16(b, (uint32_t) g.pps.n);
        buf_put(b, g.pps.d, g.pps.n);
        if (profile == 100 || profile == 110 || profile == 122 || profile == 144) {
            put8(b, 0xFC | (si->chroma_format & 3));
            put8(b, 0xF8 | ((si->bit_depth_luma - 8) & 7));
            put8(b, 0xF8 | ((si->bit_depth_chroma - 8) & 7));
            put8(b, 0);
        }
        box_close(b, avcc);
        box_close(b, avc1);
    } else {
        size_t mp4a = box_open(b, "mp4a");
        buf_fill(b, 0, 6);
        put16(b, 1);
        put32(b, 0);
        put32(b, 0);
        put16(b, (uint32_t) g.a_chan);
        put16(b, 16);
        put16(b, 0);
        put16(b, 0);
        put32(b, (timescale & 0xFFFF) << 16);
        size_t esds = fullbox_open(b, "esds", 0, 0);
        put8(b, 0x03);
        put8(b, 25);
        put16(b, 0);   /* ES_ID */
        put8(b, 0);
        put8(b, 0x04);
        put8(b, 17);
        put8(b, 0x40); /* MPEG-4 audio */
        put8(b, 0x15); /* audio stream */
        put24(b, 0);
        put32(b, 128000);
        put32(b, 128000);
        put8(b, 0x05);
        put8(b, 2);
        put16(b, (2u << 11) | ((uint32_t) g.a_rate_idx << 7) | ((uint32_t) g.a_chan << 3));
        put8(b, 0x06);
        put8(b, 1);
        put8(b, 0x02);
        box_close(b, esds);
        box_close(b, mp4a);
    }
    box_close(b, stsd);
    const char *empty[4] = {"stts", "stsc", "stsz", "stco"};
    for (int i = 0; i < 4; i++) {
        size_t e = fullbox_open(b, empty[i], 0, 0);
        if (i == 2) put32(b, 0);
        put32(b, 0);
        box_close(b, e);
    }
    box_close(b, stbl);
    box_close(b, minf);
    box_close(b, mdia);
    box_close(b, trak);
}

static void mp4_init(buf_t *b) {
    sps_info_t si;
    parse_sps(g.sps.d, g.sps.n, &si);
    g.audio_rate = aac_rates[g.a_rate_idx];
    size_t ftyp = box_open(b, "ftyp");
    put4cc(b, "iso6");
    put32(b, 0);
    put4cc(b, "iso6");
    put4cc(b, "cmfc");
    put4cc(b, "isom");
    put4cc(b, "mp41");
    box_close(b, ftyp);
    size_t moov = box_open(b, "moov");
    size_t mvhd = fullbox_open(b, "mvhd", 0, 0);
    put32(b, 0);
    put32(b, 0);
    put32(b, 1000);
    put32(b, 0);
    put32(b, 0x00010000);
    put16(b, 0x0100);
    put16(b, 0);
    put64(b, 0);
    put_matrix(b);
    buf_fill(b, 0, 24);
    put32(b, 3);
    box_close(b, mvhd);
    mp4_track(b, 1, 1, 90000, &si);
    mp4_track(b, 2, 0, (uint32_t) g.audio_rate, &si);
    size_t mvex = box_open(b, "mvex");
    for (int id = 1; id <= 2; id++) {
        size_t trex = fullbox_open(b, "trex", 0, 0);
        put32(b, (uint32_t) id);
        put32(b, 1);
        put32(b, 0);
        put32(b, 0);
        put32(b, 0);
        box_close(b, trex);
    }
    box_close(b, mvex);
    box_close(b, moov);
}

/* One traf; returns the position of its trun data_offset for patching. */
static size_t mp4_traf(buf_t *b, int id, uint64_t base_time, const samples_t *s, int video) {
    size_t traf = box_open(b, "traf");
    size_t tfhd = fullbox_open(b, "tfhd", 0, 0x020000);
    put32(b, (uint32_t) id);
    box_close(b, tfhd);
    size_t tfdt = fullbox_open(b, "tfdt", 1, 0);
    put64(b, base_time);
    box_close(b, tfdt);
    size_t trun = fullbox_open(b, "trun", 1, 0x000001 | 0x000100 | 0x000200 | 0x000400 | 0x000800);
    put32(b, (uint32_t) s->n);
    size_t off = b->n;
    put32(b, 0);
    for (size_t i = 0; i < s->n; i++) {
        const sample_t *x = &s->s[i];
        put32(b, x->duration);
        put32(b, x->size);
        put32(b, !video || x->key ? 0x02000000 : 0x01010000);
        put32(b, video ? (uint32_t) (int32_t) ((x->pts_ms - x->dts_ms) * 90) : 0);
    }
    box_close(b, trun);
    box_close(b, traf);
    return off;
}

/* Emits the pending video samples (and the audio gathered meanwhile) as one moof+mdat. */
static void mp4_flush(void) {
    if (!g.video.n) return;
    buf_t b = {0};
    if (!g.init_sent) {
        mp4_init(&b);
        g.init_sent = 1;
    }
    size_t moof_at = b.n;
    size_t moof = box_open(&b, "moof");
    size_t mfhd = fullbox_open(&b, "mfhd", 0, 0);
    put32(&b, ++g.seq);
    box_close(&b, mfhd);
    size_t voff = mp4_traf(&b, 1, (uint64_t) g.video.s[0].dts_ms * 90, &g.video, 1);
    size_t aoff = 0;
    if (g.audio.n) aoff = mp4_traf(&b, 2, g.audio_next, &g.audio, 0);
    box_close(&b, moof);
    size_t moof_size = b.n - moof_at;
    set32(b.d + voff, (uint32_t) (moof_size + 8));
    if (g.audio.n) set32(b.d + aoff, (uint32_t) (moof_size + 8 + g.video.data.n));
    put32(&b, (uint32_t) (8 + g.video.data.n + g.audio.data.n));
    put4cc(&b, "mdat");
    buf_put(&b, g.video.data.d, g.video.data.n);
    buf_put(&b, g.audio.data.d, g.audio.data.n);
    enqueue(b.d, b.n);
    buf_free(&b);
    g.audio_next += (uint64_t) g.audio.n * 1024;
    g.video.n = g.video.data.n = 0;
    g.audio.n = g.audio.data.n = 0;
    g.frags_since_start++;
}

static void mp4_video(const nal_t *nals, size_t count, int64_t dts_ms, int64_t pts_ms, int key) {
    if (g.video.n) {
        sample_t *last = &g.video.s[g.video.n - 1];
        int64_t d = (dts_ms - last->dts_ms) * 90;
        last->duration = d > 0 ? (uint32_t) d : 3000;
        int64_t target = (g.frags_since_start == 0 && g.start_ms > 0) ? g.start_ms : g.accum_ms;
        if (key || target <= 0 || dts_ms - g.video.s[0].dts_ms >= target) mp4_flush();
    }
    sample_t x = {0, dts_ms, pts_ms, key, 3000};
    for (size_t i = 0; i < count; i++) {
        if (nals[i].type == 7 || nals[i].type == 8 || nals[i].type == 9) continue;
        put32(&g.video.data, (uint32_t) nals[i].n);
        buf_put(&g.video.data, nals[i].p, nals[i].n);
        x.size += 4 + (uint32_t) nals[i].n;
    }
    if (x.size) samples_add(&g.video, &x);
}

static void mp4_audio(const uint8_t *raw, size_t n, int64_t ts_ms) {
    if (!g.audio.n) {
        int rate = g.init_sent ? g.audio_rate : aac_rates[g.a_rate_idx];
        int64_t want = ts_ms * rate / 1000;
        int64_t have = (int64_t) g.audio_next;
        /* the first frame, or one far from where the last run ended, sets the decode time */
        if (!g.audio_next_set || want - have > rate / 5 || have - want > rate / 5) {
            g.audio_next = (uint64_t) (want < 0 ? 0 : want);
            g.audio_next_set = 1;
        }
    }
    sample_t x = {(uint32_t) n, ts_ms, ts_ms, 1, 1024};
    buf_put(&g.audio.data, raw, n);
    samples_add(&g.audio, &x);
}

/* ---------- pushing (mutex held) ---------- */

static void push_audio_locked(const uint8_t *d, size_t n, int64_t ts_ms) {
    if (g.stop || !g.started || !n) return;
    int hl = adts_header_len(d, n);
    if (hl && n > (size_t) hl) {
        int idx = (d[2] >> 2) & 0x0F;
        int chan = ((d[2] & 1) << 2) | (d[3] >> 6);
        if (idx < 13) g.a_rate_idx = idx;
        if (chan) g.a_chan = chan;
    }
    if (g.cmaf) {
        if (hl) {
            if (n <= (size_t) hl) return;
            mp4_audio(d + hl, n - hl, ts_ms);
        } else {
            mp4_audio(d, n, ts_ms);
        }
    } else if (hl) {
        ts_audio(d, n, ts_ms);
    } else {
        buf_t b = {0};
        write_adts(&b, n, g.a_rate_idx, g.a_chan);
        buf_put(&b, d, n);
        ts_audio(b.d, b.n, ts_ms);
        buf_free(&b);
    }
}

/* ---------- pacing ---------- */

static int64_t now_ns(const struct timespec *t) { return (int64_t) t->tv_sec * 1000000000LL + t->tv_nsec; }

static int64_t current_rate(void) { return g.playing ? g.min_bps : g.min_bps_idle; }

/* Filler bytes owed to reach the minimum rate; the mutex is held. */
static size_t filler_due(void) {
    if (!g.pace_on) return 0;
    int64_t rate = current_rate();
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    if (rate != g.pace_rate) {
        g.pace_rate = rate;
        g.pace_t0 = t;
        g.delivered = 0;
    }
    if (rate <= 0) return 0;
    int64_t expected = (now_ns(&t) - now_ns(&g.pace_t0)) / 1000 * rate / 1000000;
    /* at most one second of surplus counts against later shortfalls */
    if (g.delivered > expected + rate) g.delivered = expected + rate;
    if (g.delivered >= expected) return 0;
    int64_t due = expected - g.delivered;
    if (due > MAX_FILLER) due = MAX_FILLER;
    if (!g.cmaf) due = (due + 187) / 188 * 188;
    else if (due < 8) due = 8;
    return (size_t) due;
}

static void count_delivered(size_t n) {
    if (!g.pace_on) {
        g.pace_on = 1;
        g.pace_rate = current_rate();
        clock_gettime(CLOCK_MONOTONIC, &g.pace_t0);
        g.delivered = 0;
    }
    g.delivered += (int64_t) n;
}

static uint8_t *make_filler(size_t n) {
    uint8_t *p = malloc(n);
    if (!p) return NULL;
    if (g.cmaf) {
        memset(p, 0, n);
        set32(p, (uint32_t) n);
        memcpy(p + 4, "free", 4);
    } else {
        for (size_t i = 0; i < n; i += 188) {
            p[i] = 0x47;
            p[i + 1] = 0x1F;
            p[i + 2] = 0xFF;
            p[i + 3] = 0x10;
            memset(p + i + 4, 0xFF, 184);
        }
    }
    return p;
}

/* ---------- JNI ---------- */

#define JNI(ret, name) JNIEXPORT ret JNICALL Java_com_fentalin_app_NativeWrapper_##name

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    pthread_once(&once, init_once);
    return JNI_VERSION_1_6;
}

JNI(void, initNative)(JNIEnv *env, jobject self, jboolean isCmaf, jboolean isLg,
                      jlong playbackAccumulatedTime, jlong startPlaybackTime,
                      jboolean isWaitingForStreamData, jlong minBytesPerSec,
                      jlong minBytesPerSecWhenNotPlaying) {
    (void) self;
    pthread_once(&once, init_once);
    if (!frag_cls) {
        jclass c = (*env)->FindClass(env, "com/fentalin/app/network/StreamDataFragment");
        if (!c) return; /* the pending exception reaches the caller */
        frag_ctor = (*env)->GetMethodID(env, c, "<init>", "(I)V");
        frag_data = (*env)->GetFieldID(env, c, "streamData", "[B");
        frag_len = (*env)->GetFieldID(env, c, "length", "J");
        if (!frag_ctor || !frag_data || !frag_len) return;
        frag_cls = (*env)->NewGlobalRef(env, c);
        (*env)->DeleteLocalRef(env, c);
    }
    pthread_mutex_lock(&mu);
    while (g.cleanup) pthread_cond_wait(&cv, &mu);
    reset_stream();
    g.cmaf = isCmaf != JNI_FALSE;
    g.lg = isLg != JNI_FALSE;
    g.accum_ms = playbackAccumulatedTime;
    g.start_ms = startPlaybackTime;
    g.waiting = isWaitingForStreamData != JNI_FALSE;
    g.min_bps = minBytesPerSec;
    g.min_bps_idle = minBytesPerSecWhenNotPlaying;
    g.playing = 0;
    g.stop = 0;
    pthread_mutex_unlock(&mu);
}

JNI(void, addSPSNPPS)(JNIEnv *env, jobject self, jbyteArray data) {
    (void) self;
    if (!data) return;
    jsize n = (*env)->GetArrayLength(env, data);
    jbyte *p = (*env)->GetByteArrayElements(env, data, NULL);
    if (!p) return;
    nal_t nals[64];
    pthread_mutex_lock(&mu);
    size_t count = split_nals((const uint8_t *) p, (size_t) n, nals, 64);
    take_params(nals, count);
    pthread_mutex_unlock(&mu);
    (*env)->ReleaseByteArrayElements(env, data, p, JNI_ABORT);
}

JNI(void, pushVideoFrame)(JNIEnv *env, jobject self, jbyteArray frame, jlong dtsInMs, jlong ptsInMs,
                          jboolean flag) {
    (void) self;
    if (!frame) return;
    jsize n = (*env)->GetArrayLength(env, frame);
    jbyte *p = (*env)->GetByteArrayElements(env, frame, NULL);
    if (!p) return;
    const uint8_t *d = (const uint8_t *) p;
    int key = flag != JNI_FALSE;
    nal_t nals[256];
    pthread_mutex_lock(&mu);
    size_t count = split_nals(d, (size_t) n, nals, 256);
    int had_sps = take_params(nals, count);
    for (size_t i = 0; i < count; i++)
        if (nals[i].type == 5) key = 1;
    if (!g.stop && count && (g.started || (key && g.sps.n && g.pps.n))) {
        g.started = 1;
        if (g.cmaf) mp4_video(nals, count, dtsInMs, ptsInMs, key);
        else ts_video(d, (size_t) n, nals, count, dtsInMs, ptsInMs, key, had_sps);
    }
    pthread_mutex_unlock(&mu);
    (*env)->ReleaseByteArrayElements(env, frame, p, JNI_ABORT);
}

JNI(void, pushAudioFrame)(JNIEnv *env, jobject self, jbyteArray frame, jlong dtsInMs,
                          jlong durationInMs) {
    (void) self;
    (void) durationInMs; /* an AAC frame always holds 1024 samples */
    if (!frame) return;
    jsize n = (*env)->GetArrayLength(env, frame);
    jbyte *p = (*env)->GetByteArrayElements(env, frame, NULL);
    if (!p) return;
    pthread_mutex_lock(&mu);
    g.silence_valid = 0;
    push_audio_locked((const uint8_t *) p, (size_t) n, dtsInMs);
    pthread_mutex_unlock(&mu);
    (*env)->ReleaseByteArrayElements(env, frame, p, JNI_ABORT);
}

/* Silent AAC frames covering [timestamp, timestamp + duration) of the audio timeline. */
JNI(void, generateSilentAudioFrame)(JNIEnv *env, jobject self, jlong timestamp, jlong duration) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&mu);
    double frame_ms = 1024.0 * 1000.0 / aac_rates[g.a_rate_idx];
    double end = (double) (timestamp + duration);
    if (!g.silence_valid || g.silence_pos_ms < (double) timestamp - frame_ms ||
        g.silence_pos_ms > end + 1000.0) {
        g.silence_pos_ms = (double) timestamp;
        g.silence_valid = 1;
    }
    int mono = g.a_chan == 1;
    const uint8_t *raw = mono ? silent_mono : silent_stereo;
    size_t raw_n = mono ? sizeof(silent_mono) : sizeof(silent_stereo);
    while (g.silence_pos_ms < end) {
        buf_t b = {0};
        write_adts(&b, raw_n, g.a_rate_idx, mono ? 1 : 2);
        buf_put(&b, raw, raw_n);
        push_audio_locked(b.d, b.n, (int64_t) (g.silence_pos_ms + 0.5));
        buf_free(&b);
        g.silence_pos_ms += frame_ms;
    }
    pthread_mutex_unlock(&mu);
}

JNI(jobject, getStreamData)(JNIEnv *env, jobject self) {
    (void) self;
    if (!frag_cls) return NULL;
    uint8_t *data = NULL;
    size_t n = 0;
    pthread_mutex_lock(&mu);
    g.readers++;
    if (!g.head && g.waiting && !g.stop) {
        struct timespec t;
        clock_gettime(CLOCK_MONOTONIC, &t);
        t.tv_nsec += WAIT_MS * 1000000L;
        if (t.tv_nsec >= 1000000000L) {
            t.tv_sec++;
            t.tv_nsec -= 1000000000L;
        }
        while (!g.head && !g.stop && !g.cleanup) {
            if (pthread_cond_timedwait(&cv, &mu, &t) != 0) break;
        }
    }
    if (!g.stop && !g.cleanup) {
        if (g.head) {
            /* hand out the queued pieces together, up to MAX_PIECE */
            size_t total = 0;
            for (chunk_t *c = g.head; c && (total == 0 || total + c->n <= MAX_PIECE); c = c->next) total += c->n;
            data = malloc(total);
            if (data) {
                while (g.head && n + g.head->n <= total) {
                    chunk_t *c = g.head;
                    memcpy(data + n, c->data, c->n);
                    n += c->n;
                    g.head = c->next;
                    free(c);
                }
                if (!g.head) g.tail = NULL;
                count_delivered(n);
            }
        } else {
            size_t due = filler_due();
            if (due) {
                data = make_filler(due);
                if (data) {
                    n = due;
                    g.delivered += (int64_t) n;
                }
            }
        }
    }
    g.readers--;
    if (g.cleanup) pthread_cond_broadcast(&cv);
    pthread_mutex_unlock(&mu);
    if (!data) return NULL;
    jobject obj = (*env)->NewObject(env, frag_cls, frag_ctor, (jint) n);
    if (obj) {
        jbyteArray arr = (jbyteArray) (*env)->GetObjectField(env, obj, frag_data);
        if (arr) {
            (*env)->SetByteArrayRegion(env, arr, 0, (jsize) n, (const jbyte *) data);
            (*env)->DeleteLocalRef(env, arr);
        }
        (*env)->SetLongField(env, obj, frag_len, (jlong) n);
    }
    free(data);
    return obj;
}

JNI(void, setIsPlaying)(JNIEnv *env, jobject self, jboolean isPlaying) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&mu);
    g.playing = isPlaying != JNI_FALSE;
    pthread_mutex_unlock(&mu);
}

JNI(void, setPlaybackAccumulatedTime)(JNIEnv *env, jobject self, jlong playbackAccumulatedTime) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&mu);
    g.accum_ms = playbackAccumulatedTime;
    pthread_mutex_unlock(&mu);
}

JNI(void, setStartPlabackTime)(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_mutex_lock(&mu);
    g.frags_since_start = 0;
    pthread_mutex_unlock(&mu);
}

/* Ends the stream: readers get null, queued output is dropped, the muxer is reset. */
JNI(void, setStopData)(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    pthread_once(&once, init_once);
    pthread_mutex_lock(&mu);
    g.stop = 1;
    g.cleanup = 1;
    pthread_cond_broadcast(&cv);
    while (g.readers > 0) pthread_cond_wait(&cv, &mu);
    reset_stream();
    g.cleanup = 0;
    pthread_cond_broadcast(&cv);
    pthread_mutex_unlock(&mu);
}

JNI(jboolean, getStopData)(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    return g.stop ? JNI_TRUE : JNI_FALSE;
}

JNI(jboolean, isCleanupRunning)(JNIEnv *env, jobject self) {
    (void) env;
    (void) self;
    return g.cleanup ? JNI_TRUE : JNI_FALSE;
}
