#!/bin/bash
# Starts Debian's redis-server on 127.0.0.1, daemonized: a standalone on 6380 (password "secret")
# and a cluster of three masters on 7001-7003. Servers that already answer are left alone.
set -e
mkdir -p target
d=$(mktemp -d "$PWD/target/redis.XXXX")
up() { redis-cli -p $1 ping 2>&1 | grep -qE 'PONG|NOAUTH'; }
start() { up $1 || redis-server --port $1 --bind 127.0.0.1 --daemonize yes --save '' --dir $d --logfile $d/$1.log "${@:2}"; }
start 6380 --requirepass secret
for p in 7001 7002 7003; do start $p --cluster-enabled yes --cluster-config-file $p.conf; done
for p in 6380 7001 7002 7003; do until up $p; do sleep 0.1; done; done
ok() { redis-cli -p $1 cluster info | grep -q cluster_state:ok; }
ok 7001 || redis-cli --cluster create 127.0.0.1:7001 127.0.0.1:7002 127.0.0.1:7003 --cluster-replicas 0 --cluster-yes
for p in 7001 7002 7003; do until ok $p; do sleep 0.2; done; done
